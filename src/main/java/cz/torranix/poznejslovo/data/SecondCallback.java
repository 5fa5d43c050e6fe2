package cz.torranix.poznejslovo.data;

/**
 * Does nothing with the request. The activity reference is kept but not read here.
 */
class SecondCallback implements com.google.c.a.c.v {
	final TestActivity activity;

	SecondCallback(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.google.c.a.c.t request) {
	}
}
