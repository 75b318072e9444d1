package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

/**
 * Base of the screens; gives the request that their ads are loaded with.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Each call builds a new request with no extras, so every ad load gets its own.
     */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
