/*
 * Displays one styled text and a count string, both handed in at creation, and lets the user copy
 * or send the text. newInstance writes both values into the arguments bundle under "style" and
 * "getCount". onCreateView reads them back, fills the layout through EmojiViewHolder and attaches
 * copy and share listeners. Only the style text is ever copied or shared, and the count is for
 * display only.
 */
package elnetra.chatstyle.fragments;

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

public final class EmojiStyleFragment extends Fragment {

    public EmojiStyleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        EmojiViewHolder v = new EmojiViewHolder(view);
        view.setTag(v);

        // Declared final so the anonymous listeners below can capture it.
        final String style = getArguments().getString("style");
        v.txtEmojiStyle.setText(style);
        // The count arrives as a String, so it is shown exactly as passed with no number
        // formatting, and the key must match "getCount" from newInstance.
        String count = getArguments().getString("getCount");
        v.txtEmojiCount.setText(count);

        v.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipBoard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds the captured style text under the label "text", matching what the
                // share buttons send.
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
     * Both values go into the arguments bundle rather than fields, because the framework restores
     * arguments when it recreates the fragment through the empty constructor.
     */
    public static EmojiStyleFragment newInstance(String style, String getCount) {
        EmojiStyleFragment fragment = new EmojiStyleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("style", style);
        bundle.putString("getCount", getCount);
        fragment.setArguments(bundle);

        return fragment;
    }
    /**
     * The views are looked up once per inflated layout, and the copy and share ids are the same
     * ones the art layout uses.
     */
    final class EmojiViewHolder {
        public EmojiViewHolder(View v){
            this.txtEmojiStyle = v.findViewById(R.id.txtEmojiStyleId);
            this.txtEmojiCount = v.findViewById(R.id.txtEmojiCountId);
            this.copyButton = v.findViewById(R.id.copyStyleId);
            this.whatsAppButton = v.findViewById(R.id.whatsAppStyleId);
            this.moreShareButton = v.findViewById(R.id.moreShareStyleId);
        }
        TabView txtEmojiStyle;
        TextView txtEmojiCount, copyButton, whatsAppButton, moreShareButton;

    }
    /**
     * With true the intent is limited to one package, and a missing handler is caught and reported
     * by a toast. With false a chooser lists every app that accepts plain text.
     */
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
