package com.kaopiz.kprogresshud;

/**
 * One row of ad settings from the ad service's answer to the splash screen. The splash calls the
 * setters in the order of the answer's keys; each field holds the key named beside it.
 */
public final class g {

    public Boolean localAd;    // check_localad
    public String a;    // check_ad
    public String b;    // admob_interid
    public String c;    // admob_appid
    public String d;    // check_ad_splash
    public String e;    // check_ad_chatstyle_main
    public String f;    // check_ad_chatstyle_tapmain
    public String g;    // check_ad_chatstyle_mainact
    public String h;    // check_ad_chatstyle_adv_exit
    public String i;    // fb_inter1
    public String j;    // fb_inter2
    public String k;    // fb_inter3
    public String l;    // fb_inter4
    public String m;    // fb_inter5
    public String n;    // native_banner1
    public String o;    // native_banner2
    public String p;    // native_banner3
    public String q;    // native_banner4
    public String r;    // native_banner5
    public String s;    // native_banner6
    public String t;    // fb_native1
    public String u;    // fb_native2

    public final void a(Boolean localAd) {
        this.localAd = localAd;
    }

    public final void a(String a) {
        this.a = a;
    }

    public final void b(String b) {
        this.b = b;
    }

    public final void c(String c) {
        this.c = c;
    }

    public final void d(String d) {
        this.d = d;
    }

    public final void e(String e) {
        this.e = e;
    }

    public final void f(String f) {
        this.f = f;
    }

    public final void g(String g) {
        this.g = g;
    }

    public final void h(String h) {
        this.h = h;
    }

    public final void i(String i) {
        this.i = i;
    }

    public final void j(String j) {
        this.j = j;
    }

    public final void k(String k) {
        this.k = k;
    }

    public final void l(String l) {
        this.l = l;
    }

    public final void m(String m) {
        this.m = m;
    }

    public final void n(String n) {
        this.n = n;
    }

    public final void o(String o) {
        this.o = o;
    }

    public final void p(String p) {
        this.p = p;
    }

    public final void q(String q) {
        this.q = q;
    }

    public final void r(String r) {
        this.r = r;
    }

    public final void s(String s) {
        this.s = s;
    }

    public final void t(String t) {
        this.t = t;
    }

    public final void u(String u) {
        this.u = u;
    }
}
