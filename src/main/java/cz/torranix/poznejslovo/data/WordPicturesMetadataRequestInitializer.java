/*
 * An HttpRequestInitializer for the word-pictures metadata requests that leaves each request
 * unchanged. It only stores the activity it was given.
 */
package cz.torranix.poznejslovo.data;

/**
 * Does nothing with the request. The activity reference is kept but not read here.
 */
class WordPicturesMetadataRequestInitializer implements com.google.api.client.http.HttpRequestInitializer {
	final TestActivity activity;

	WordPicturesMetadataRequestInitializer(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initialize(com.google.api.client.http.HttpRequest request) {
	}
}
