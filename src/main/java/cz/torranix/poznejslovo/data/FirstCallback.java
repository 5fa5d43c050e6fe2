package cz.torranix.poznejslovo.data;

/**
 * Does nothing with the request. The activity reference is kept but not read here.
 */
class FirstCallback implements com.google.c.a.c.v {
	final TestActivity activity;

	FirstCallback(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.google.c.a.c.t request) {
	}
}
