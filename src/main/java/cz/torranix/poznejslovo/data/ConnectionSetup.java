package cz.torranix.poznejslovo.data;

public class ConnectionSetup {

	public static <B extends com.google.api.client.googleapis.services.AbstractGoogleClient.Builder>
	B applyRequestInitializer(final B builder) {
		// The mode depends only on whether builder.getRootUrl() starts with "https:", compared
		// case-sensitively.
		final boolean isHttps = builder.getRootUrl().startsWith("https:");
		builder.setGoogleClientRequestInitializer(new SchemeRequestInitializer(isHttps));
		return builder;
	}
}
