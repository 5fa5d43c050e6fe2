/*
 * Opens the other-games screen from a library activity with dev_mode set to false. The admob_show
 * extra tells it whether to show ads: premium users get none, and other users also receive an ad
 * unit ID extra.
 */
package cz.torranix.poznejslovo;

import android.content.Intent;
import android.view.View;

import cz.privetix.otherapps.OtherGamesActivity;

class OtherGamesClickListener implements View.OnClickListener {

    final InitialActivity activity;

    OtherGamesClickListener(InitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherGamesActivity.class);

        intent.putExtra("dev_mode", false);

        AppPreferences preferences = AppPreferences.getInstance();

        if (preferences.isPremium()) {
            intent.putExtra("admob_show", false);
        } else {
            intent.putExtra("admob_show", true);
            intent.putExtra("admob_ad_unit_id", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }

        activity.startActivity(intent);
    }
}
