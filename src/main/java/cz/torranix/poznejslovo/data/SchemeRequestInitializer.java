package cz.torranix.poznejslovo.data;

/**
 * Request initializer that calls a(true) on every request unless the
 * requester's URL uses the HTTPS scheme.
 */
class SchemeRequestInitializer implements com.google.c.a.b.c.e {

	private final boolean https;

	SchemeRequestInitializer(final boolean https) {
		this.https = https;
	}

	@Override
	public void a(final com.google.c.a.b.c.c<?> request) {
		// The flag is fixed at construction, so every request from one requester is treated the
		// same way.
		if (! https) {
			request.a(true);
		}
	}
}
