/*
 * Shows a long toast on the UI thread that explains why external storage cannot be used, chosen by
 * the storage state string that ImagePackDownloadTask.checkStorageMounted passes in. The task's
 * activity serves as the toast context. A state matching none of the Environment constants checked
 * here shows nothing.
 */
package cz.torranix.poznejslovo.data;

import android.os.Environment;
import android.widget.Toast;

class StorageStateToast implements Runnable {

	/**
	 * Used only to reach the activity that serves as the toast context.
	 */
	final ImagePackDownloadTask task;
	private final String state;

	StorageStateToast(
			final ImagePackDownloadTask task,
			final String state) {
		this.task = task;
		this.state = state;
	}

	@Override
	public void run() {
		// Each message has the same external-storage error prefix followed by a reason for that
		// state. States are matched with equals against Environment constants, so a null state
		// matches none of them.
		if (Environment.MEDIA_BAD_REMOVAL.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "špatně odpojeno",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_CHECKING.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "probíhá kontrola dat",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "přístupné jen pro čtení",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_NOFS.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "špatně formátováno",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_REMOVED.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "úložiště nepřítomno",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_SHARED.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "připojeno ko počítači",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_UNKNOWN.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "neznámý stav úložiště",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_UNMOUNTABLE.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "není možné připojit",
					Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_UNMOUNTED.equals(state)) {
			Toast.makeText(
					task.activity,
					"Chyba přístupu k externímu úložišti: "
							+ "nepřipojeno",
					Toast.LENGTH_LONG).show();
		}
	}
}
