package cz.torranix.poznejslovo.data;

public class ConnectionSetup {

	public static <B extends com.google.api.client.googleapis.services.AbstractGoogleClient.Builder>
	B applyRequestInitializer(final B requester) {
		// The mode depends only on whether requester.getRootUrl() starts with "https:", compared
		// case-sensitively.
		final boolean isHttps = requester.getRootUrl().startsWith("https:");
		requester.setGoogleClientRequestInitializer(new SchemeRequestInitializer(isHttps));
		return requester;
	}
}
