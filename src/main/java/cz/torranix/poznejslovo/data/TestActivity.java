/*
 * Debug screen that sends the clicks of several buttons to one handler and builds two service
 * clients in onCreate. The log, metadata and count buttons start ImagePackListTask,
 * ImagePackDialogTask or ImagePackLoadTask. Each task gets this activity twice plus the shared
 * imagePackEndpoint. The internal-files button logs every file in the app's private files
 * directory with its size. onCreate registers the listeners and assigns the endpoint these tasks
 * read, so it must finish before clicks are handled.
 */
package cz.torranix.poznejslovo.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.torranix.poznejslovo.R;
import cz.torranix.poznejslovo.imagepack.ImagePackEndpoint;
import cz.torranix.poznejslovo.imagepack.ImagePackEndpointBuilder;
import cz.torranix.poznejslovo.wordpicturesmetadata.WordPicturesMetadataEndpoint;
import cz.torranix.poznejslovo.wordpicturesmetadata.WordPicturesMetadataEndpointBuilder;

import java.io.File;

public class TestActivity extends Activity implements View.OnClickListener {
    static final String TAG = TestActivity.class.getSimpleName();

    ProgressBar progressBar;
    private ImagePackEndpoint imagePackEndpoint;
    private WordPicturesMetadataEndpoint wordPicturesMetadataEndpoint;

    private Button logButton;
    private Button logInternalFilesButton;
    private Button printMetadataButton;
    private Button countWordsButton;
    TextView infoText;

    private View noNewWordsView;
    private Button checkNewWordsButton;
    private View checkingNewWordsView;
    private ProgressBar checkingNewWordsProgressBar;
    private View newWordsFoundView;
    private Button downloadNewWordsButton;
    private View downloadedView;

    int progress = 0;
    int maxProgress = 100;

    /**
     * Each call creates a fresh ImagePackLoadTask, because an AsyncTask instance can be executed
     * only once.
     */
    final void countWords() {
        new ImagePackLoadTask(this, this, imagePackEndpoint).execute();
    }


    private void printMetadata() {
        new ImagePackDialogTask(this, this, imagePackEndpoint).execute();
    }

    @Override
    public void onClick(View view) {

        // Views are matched by reference against the fields set in onCreate. A click from any view
        // not listed here falls through to the warning at the end.
        if (view == checkNewWordsButton) {
            // no action for this button
        } else if (view == downloadNewWordsButton) {
            // no action for this button
        } else if (view == logButton) {
            new ImagePackListTask(this, this, imagePackEndpoint).execute();

        } else if (view == logInternalFilesButton) {
            // fileList() gives bare names from the app's private files directory. Each name is
            // joined to getFilesDir() to build a full path. File.length() returns 0 for a name
            // that no longer exists, so the loop still logs that entry instead of failing.
            String[] fileList = fileList();
            Log.d(TAG, "internal files: " + fileList.length);
            for (int i = 0; i < fileList.length; i++) {
                String filename = fileList[i];
                String fullName = getFilesDir().getAbsolutePath() + "/" + filename;
                File file = new File(fullName);
                long size = file.length();
                Log.d(TAG, "file " + i + ": '" + filename + "', size: " + size);
            }

        } else if (view == printMetadataButton) {
            printMetadata();
        } else if (view == countWordsButton) {
            countWords();
        } else {
            Log.w(TAG, "unknown view " + view.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise the lookups return
        // null and the setOnClickListener calls throw.
        setContentView(R.layout.activity_test);

        Log.d(TAG, "created");

        logButton = (Button)findViewById(R.id.logButton);
        logButton.setOnClickListener(this);

        logInternalFilesButton = (Button)findViewById(R.id.logInternalFiles);
        logInternalFilesButton.setOnClickListener(this);

        printMetadataButton = (Button)findViewById(R.id.printMetadataButton);
        printMetadataButton.setOnClickListener(this);

        countWordsButton = (Button)findViewById(R.id.countWordsButton);
        countWordsButton.setOnClickListener(this);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        infoText = (TextView)findViewById(R.id.infoText);

        // The status views and checkingNewWordsProgressBar are only looked up here. Of these, only
        // the two buttons get the click listener.
        noNewWordsView = findViewById(R.id.noNewWordsView);
        checkNewWordsButton = (Button) findViewById(R.id.checkNewWordsButton);
        checkNewWordsButton.setOnClickListener(this);

        checkingNewWordsView = findViewById(R.id.checkingNewWordsView);
        checkingNewWordsProgressBar = (ProgressBar)findViewById(R.id.checkingNewWordsprogressBar);

        newWordsFoundView = findViewById(R.id.newWordsFoundView);
        downloadNewWordsButton = (Button)findViewById(R.id.downloadNewWordsButton);
        downloadNewWordsButton.setOnClickListener(this);

        downloadedView = findViewById(R.id.downloadedView);

        // Both endpoints are set before any click can arrive, because clicks come on the main
        // thread after onCreate returns. build() runs on the builder that applyRequestInitializer
        // returns.
        imagePackEndpoint = ConnectionSetup.applyRequestInitializer(
                new ImagePackEndpointBuilder(
                com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.extensions.android.json.AndroidJsonFactory(), new ImagePackRequestInitializer(this)))
                .build();
        // Same setup as above, but with its own request initializer and the wordpicturesmetadata
        // builder.
        wordPicturesMetadataEndpoint = ConnectionSetup.applyRequestInitializer(
                new WordPicturesMetadataEndpointBuilder(
                        com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                        new com.google.api.client.extensions.android.json.AndroidJsonFactory(), new WordPicturesMetadataRequestInitializer(this)))
                .build();

    }


}
