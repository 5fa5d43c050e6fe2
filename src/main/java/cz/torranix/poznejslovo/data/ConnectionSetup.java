package cz.torranix.poznejslovo.data;

public class ConnectionSetup {

	public static <B extends com.google.c.a.b.c.b>
	B applyRequestInitializer(final B requester) {
		// The mode depends only on whether requester.a() starts with "https:", compared
		// case-sensitively.
		final boolean isHttps = requester.a().startsWith("https:");
		requester.a(new SchemeRequestInitializer(isHttps));
		return requester;
	}
}
