// Stand-in for Facebook SDK 3's LoginActivity: Facebook login isn't available here, so it says so
// and closes.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Přihlášení přes Facebook není k dispozici", Toast.LENGTH_LONG).show();
        // No setResult, so a waiting caller gets RESULT_CANCELED.
        finish();
    }
}
