/*
 * Checks each styling screen under Robolectric by recomputing, from the string-array resources,
 * what every visible row should show and comparing that with the rendered text. type sets the
 * input text, idles, and checks each row by its adapter position against an expected function.
 * openSecond then taps row 1 and checks the pager page the detail screen opens on. page finds a
 * pager fragment by the tag FragmentPagerAdapter gives it, so it only finds pages the pager has
 * already added. The number and text helpers recompute the app's mapping: a digit indexes a
 * space-split style string, and a letter indexes a "~~~"-split one.
 */
package elnetra.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elnetra.chatstyle.myactivity.ArtDetailActivity;
import elnetra.chatstyle.myactivity.EmojiActivity;
import elnetra.chatstyle.myactivity.EmojiDetailActivity;
import elnetra.chatstyle.myactivity.NameActivity;
import elnetra.chatstyle.myactivity.NameDetailActivity;
import elnetra.chatstyle.myactivity.NumberActivity;
import elnetra.chatstyle.myactivity.NumberDetailActivity;
import elnetra.chatstyle.myactivity.TextActivity;
import elnetra.chatstyle.myactivity.TextDetailActivity;

/** The styling screens: typed text in every style, the style pages, emoji and art. */
@RunWith(RobolectricTestRunner.class)
public class StylingTest {

    private String[] array(int id) {
        // The application's resources are the same string arrays the screens read their styles
        // from.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    /** Types the text and checks every shown row against the style it is made from. */
    private RecyclerView type(Activity list, String text, int textId, IntFunction<String> expected) {
        ((EditText) list.findViewById(R.id.edtStyleId)).setText(text);
        // Idling lets the list update after the text change and lay out before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recyclerStyleId);
        // More than two rows keeps the loop from passing on an empty list and makes sure
        // openSecond has a row 1 to tap.
        assertTrue(rows.getChildCount() > 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // getChildAdapterPosition maps each visible child to its data index, so the check
            // holds even when the first visible row is not position 0.
            assertEquals(expected.apply(rows.getChildAdapterPosition(row)), ((TextView) row.findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** Taps the list's second row and checks the page it opens at against the row's text. */
    private void openSecond(RecyclerView rows, int textId, String pageText) throws Exception {
        rows.getChildAt(1).performClick();
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent in the
        // shadow's queue.
        Intent intent = shadowOf((Activity) rows.getContext()).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));
        AppCompatActivity detail = (AppCompatActivity) AppHost.next((Activity) rows.getContext());
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(detail, R.id.pgrEmojiId, 1);
        // The counter is 1-based: page index 1 of a list with N rows must read "2 / N".
        assertEquals("2 / " + rows.getAdapter().getItemCount(), ((TextView) page.findViewById(R.id.txtEmojiCountId)).getText().toString());
        assertEquals(pageText, ((TextView) page.findViewById(R.id.txtEmojiStyleId)).getText().toString());
    }

    private static View page(AppCompatActivity activity, int pagerId, int position) {
        // The tag is FragmentPagerAdapter's "android:switcher:<pagerId>:<position>"; a page that
        // was never added gives null here, and getView then throws.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    @Test
    public void namesAreWrappedInEachDecorationMirrored() throws Exception {
        String[] decorations = array(R.array.name_style);
        Activity list = Robolectric.setupActivity(NameActivity.class);
        // The decoration is mirrored by reversing its characters, not by flipping brackets: "<("
        // around "Bo" gives "<(Bo(<".
        type(list, "Bo", R.id.txtItemNameId, i -> decorations[i] + "Bo" + new StringBuilder(decorations[i]).reverse());
        // With empty input every row falls back to the word "Preview".
        type(list, "", R.id.txtItemNameId, i -> decorations[i] + "Preview" + new StringBuilder(decorations[i]).reverse());
        RecyclerView rows = type(list, "Ann", R.id.txtItemNameId, i -> decorations[i] + "Ann" + new StringBuilder(decorations[i]).reverse());
        openSecond(rows, R.id.txtItemNameId, decorations[1] + "Ann" + new StringBuilder(decorations[1]).reverse());
    }

    private static String number(String style, String digits) {
        StringBuilder out = new StringBuilder();
        for (char c : digits.toCharArray()) {
            // The digit's value picks its form from the style's space-separated list, so '2' takes
            // index 2. This helper is only called with digit strings, and each style needs ten
            // forms.
            out.append(style.split(" ")[c - '0']);
        }
        return out.toString();
    }

    @Test
    public void numbersTakeEachDigitsStyledFormAndDropLetters() throws Exception {
        String[] styles = array(R.array.number_style);
        Activity list = Robolectric.setupActivity(NumberActivity.class);
        // The letter in "2a0" is dropped, so every row must match the styled "20".
        type(list, "2a0", R.id.txtItemNumberId, i -> number(styles[i], "20"));
        // Empty input falls back to the sample digits "12345".
        type(list, "", R.id.txtItemNumberId, i -> number(styles[i], "12345"));
        RecyclerView rows = type(list, "2024", R.id.txtItemNumberId, i -> number(styles[i], "2024"));
        openSecond(rows, R.id.txtItemNumberId, number(styles[1], "2024"));
    }

    private static String text(String style, String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Letters match regardless of case, so 'H' takes index 7 of the 26 forms. Every
            // non-letter, whether a space or '!', becomes one space.
            out.append(Character.isLetter(c) ? style.split("~~~")[Character.toLowerCase(c) - 'a'] : " ");
        }
        return out.toString();
    }

    @Test
    public void textTakesEachLettersStyledFormAndKeepsOthersAsSpaces() throws Exception {
        String[] styles = array(R.array.text_style);
        Activity list = Robolectric.setupActivity(TextActivity.class);
        type(list, "ab", R.id.txtItemTextId, i -> text(styles[i], "ab"));
        // With empty input the rows show the fixed sample "Type Hear".
        type(list, "", R.id.txtItemTextId, i -> text(styles[i], "Type Hear"));
        // "Hi there!" keeps two spaces in the rows: the gap between the words and the '!'.
        RecyclerView rows = type(list, "Hi there!", R.id.txtItemTextId, i -> text(styles[i], "Hi there!"));
        // The tap drops the spaces from the text it hands on.
        openSecond(rows, R.id.txtItemTextId, text(styles[1], "Hithere!"));
    }

    @Test
    public void emojiCategoryOpensItsEmoticonsPaged() throws Exception {
        Activity categories = Robolectric.setupActivity(EmojiActivity.class);
        // Idling lets the category grid bind and lay out before child 1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = categories.findViewById(R.id.recyclerEmojiId);
        View sad = grid.getChildAt(1);
        assertEquals("Sad", ((TextView) sad.findViewById(R.id.txtEmojiCatId)).getText().toString());
        sad.performClick();
        Intent intent = shadowOf(categories).peekNextStartedActivity();
        // The tapped category's name travels in the "title" extra; the detail screen is expected
        // to show that category's array.
        assertEquals("Sad", intent.getStringExtra("title"));
        AppCompatActivity detail = (AppCompatActivity) AppHost.next(categories);
        assertTrue(detail instanceof EmojiDetailActivity);
        shadowOf(Looper.getMainLooper()).idle();
        String[] sadOnes = array(R.array.cat_sad);
        View page = page(detail, R.id.pgrEmojiId, 0);
        // The first page counts from 1 against the size of the cat_sad array.
        assertEquals("1 / " + sadOnes.length, ((TextView) page.findViewById(R.id.txtEmojiCountId)).getText().toString());
        assertEquals(sadOnes[0], ((TextView) page.findViewById(R.id.txtEmojiStyleId)).getText().toString());
    }

    @Test
    public void artPagesShowTheirArtAndCopyWhatsAppAndShareIt() throws Exception {
        AppCompatActivity arts = Robolectric.setupActivity(ArtDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        String art = array(R.array.art_style)[0];
        View page = page(arts, R.id.pgrArtDetailId, 0);
        // Page 0 must show the first entry of art_style.
        assertEquals(art, ((TextView) page.findViewById(R.id.txtArtStyleId)).getText().toString());
        // The zoom-out transform shrinks the page beside the current one.
        assertEquals(0.85f, page(arts, R.id.pgrArtDetailId, 1).getScaleX(), 0.001f);

        // The copy button is expected to put the page's art text into the clipboard's first item.
        page.findViewById(R.id.copyStyleId).performClick();
        ClipboardManager clipboard = (ClipboardManager) arts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(art, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.whatsAppStyleId).performClick();
        Intent whatsApp = shadowOf(arts).getNextStartedActivity();
        // The WhatsApp button targets its package directly and carries the art as EXTRA_TEXT.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(art, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.moreShareStyleId).performClick();
        Intent chooser = shadowOf(arts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(art, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // With no app to take it, the WhatsApp share says so.
        shadowOf(arts.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents no
        // activity resolves. It is turned on only here so the earlier share intents were recorded;
        // the test expects the app to report the failure as this toast.
        page.findViewById(R.id.whatsAppStyleId).performClick();
        assertEquals("Whatsapp Not Installed/Disable.", ShadowToast.getTextOfLatestToast());
    }
}
