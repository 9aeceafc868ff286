/*
 * Shows one styled text handed in at creation and lets the user copy it to the clipboard or send
 * it as plain text. newInstance stores the text in the fragment's arguments under "style".
 * onCreateView reads it back, fills the layout through ArtViewHolder and wires three click
 * listeners. The copy listener writes to the clipboard, and the other two call share, which either
 * targets one fixed app package or opens the system chooser.
 */
package elnetra.chatstyle.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import elnetra.chatstyle.R;
import elnetra.chatstyle.extrass.TabView;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ArtStyleFragment extends Fragment {

    public ArtStyleFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_art, container, false);
        ArtViewHolder v = new ArtViewHolder(view);
        // Keeping the holder as the root view's tag keeps the looked-up child views reachable from
        // that view.
        view.setTag(v);

        Bundle bundle = getArguments();
        // The "style" key must match the one written in newInstance, since the arguments are the
        // only source of the text.
        String style = bundle.getString("style");
        v.txtArtStyle.setText(style);

        v.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipBoard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The listener uses the style value captured from onCreateView, so it copies
                // exactly the text on screen.
                ClipData clipData = ClipData.newPlainText("text", style);
                clipBoard.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "Coppy..", Toast.LENGTH_SHORT).show();
            }
        });

        v.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true, style);
            }
        });

        v.moreShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false, style);
            }
        });

        return view;
    }
    /**
     * The framework recreates fragments through the empty constructor and restores their
     * arguments, so passing the text in the bundle lets it survive recreation.
     */
    public static ArtStyleFragment newInstance(String style) {
        ArtStyleFragment fragment = new ArtStyleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("style", style);
        fragment.setArguments(bundle);

        return fragment;
    }
    final class ArtViewHolder {
        public ArtViewHolder(View v){
            this.txtArtStyle = v.findViewById(R.id.txtArtStyleId);
            this.copyButton = v.findViewById(R.id.copyStyleId);
            this.whatsAppButton = v.findViewById(R.id.whatsAppStyleId);
            this.moreShareButton = v.findViewById(R.id.moreShareStyleId);
        }
        TabView txtArtStyle;
        TextView copyButton, whatsAppButton, moreShareButton;

    }
    /**
     * Passing true sends the intent straight to one fixed package, and if nothing there handles
     * ACTION_SEND the ActivityNotFoundException becomes a toast. Passing false wraps the intent in
     * a chooser, so the user picks any app that accepts text/plain.
     */
    @SuppressLint("WrongConstant")
    public void share(boolean isWhatsAppSelected, String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);

        if (isWhatsAppSelected) {
            try {
                sharingIntent.setPackage("com.whatsapp");
                getActivity().startActivity(sharingIntent);

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
            }
        } else {
            getActivity().startActivity(Intent.createChooser(sharingIntent, "share via"));
        }
    }
}
