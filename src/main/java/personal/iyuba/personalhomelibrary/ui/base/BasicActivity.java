package personal.iyuba.personalhomelibrary.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the library's screens; each screen lays out its own title bar.
 */
public class BasicActivity extends AppCompatActivity {
}
