package elnetra.chatstyle.Main_Activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The last screen, after the exit sheet's Yes: it closes every screen of the app.
 */
public class Final_Exit extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
