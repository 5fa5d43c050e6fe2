/*
 * Passes NewImagePacksTask results back to the phase-2 service. It posts the new-words
 * notification only when packs arrive, and in each of the three outcomes it stops the service. The
 * received pack list is not examined.
 */
package cz.torranix.poznejslovo.notifications;

import cz.torranix.poznejslovo.data.NewImagePacksListener;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;

import java.util.List;

class NewWordsCallback implements NewImagePacksListener {

    final CheckNewWordsAvailablePhase2Service service;

    NewWordsCallback(CheckNewWordsAvailablePhase2Service service) {
        this.service = service;
    }

    @Override
    public void onNoNewImagePacks() {
        CheckNewWordsAvailablePhase2Service.log.debug("no new words found");
        service.stopSelf();
    }

    @Override
    public void onError(Exception e) {
        CheckNewWordsAvailablePhase2Service.log.error("error", e);
        service.stopSelf();
    }

    @Override
    public void onNewImagePacks(List<ImagePack> list) {
        service.showNotification();
        service.stopSelf();
    }
}
