/*
 * Configures the downloader library's service with the application public key, a salt and the
 * alarm receiver class. The receiver named here, ExpansionAlarmReciever, restarts this same
 * service when its alarm fires.
 */
package cz.torranix.poznejslovo;

import java.security.SecureRandom;

public class ExpansionDownloaderService extends com.google.android.vending.expansion.downloader.impl.DownloaderService {

	// 20 random salt bytes, generated once per process
	private static final byte[] salt = generateSalt();

	/**
	 * Because the static field calls this during class initialisation, the salt is created before
	 * any getSALT call and stays the same while the process lives.
	 */
	private static byte[] generateSalt() {
		final SecureRandom random = new SecureRandom();
		final byte[] result = new byte[20];
		random.nextBytes(result);
		return result;
	}

	/**
	 * Public key of the application
	 */
	@Override
	public String getPublicKey() {
		return Utils.publicKey();
	}

	@Override
	public byte[] getSALT() {
		return salt;
	}

	@Override
	public String getAlarmReceiverClassName() {
		return ExpansionAlarmReciever.class.getName();
	}
}
