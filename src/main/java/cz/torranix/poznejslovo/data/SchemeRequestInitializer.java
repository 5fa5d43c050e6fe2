package cz.torranix.poznejslovo.data;

/**
 * Request initializer that calls setDisableGZipContent(true) on every request unless the
 * builder's root URL uses the HTTPS scheme.
 */
class SchemeRequestInitializer implements com.google.api.client.googleapis.services.GoogleClientRequestInitializer {

	private final boolean https;

	SchemeRequestInitializer(final boolean https) {
		this.https = https;
	}

	@Override
	public void initialize(final com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> request) {
		// The flag is fixed at construction, so every request from one client is treated the
		// same way.
		if (! https) {
			request.setDisableGZipContent(true);
		}
	}
}
