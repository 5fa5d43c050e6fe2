/*
 * Sizes the start screen's title, menu buttons, sound button and share button once the layout is
 * first measured. onGlobalLayout takes the root layout's height minus the ad container's height
 * and stretches the content layout to that size. It then splits the padded content height into
 * elevenths for the title and the button rows, and passes these to three helpers. Finally it
 * requests a new layout and unregisters itself, so it runs only once.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final InitialActivity activity;

    private final LinearLayout layout;

    InitialLayoutListener(InitialActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Margins take one ninth on each side and the title seven ninths. Example: a 270 px area
     * yields 30 px margins and a 210 px title.
     */
    private void layoutTitle(double titleAreaHeight) {
        int elementMargin = (int) (1.0 / 9 * titleAreaHeight);
        double maxTitleSize = titleAreaHeight * (7.0 / 9);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) maxTitleSize);
        titleParams.gravity = Gravity.CENTER;
        titleParams.setMargins(elementMargin, elementMargin, elementMargin, elementMargin);

        ImageView title = (ImageView) activity.findViewById(R.id.title);
        title.setLayoutParams(titleParams);
    }

    /**
     * Example: a 100 px row gives an 80 px button size, 20 px bottom margin, 48 px text and 16 px
     * padding. One LayoutParams object is shared by all four text buttons, which fill the width,
     * while the sound button is fixed at the button size.
     */
    private void layoutButtons(double buttonAreaHeight) {
        double maxBtnSize = 0.8D * buttonAreaHeight;
        int bottomMargin = (int) (buttonAreaHeight * 0.2D);
        int textSize = (int) (0.6D * maxBtnSize);
        int padding = (int) (0.2D * maxBtnSize);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.setMargins(0, 0, 0, bottomMargin);

        Button playButton = (Button) activity.findViewById(R.id.play_button);
        playButton.setPadding(padding, padding, padding, padding);
        // COMPLEX_UNIT_PX makes the size raw pixels, matching the pixel-based row height.
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        playButton.setLayoutParams(buttonParams);

        Button helpButton = (Button) activity.findViewById(R.id.help_button);
        helpButton.setPadding(padding, padding, padding, padding);
        helpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        helpButton.setLayoutParams(buttonParams);

        Button aboutButton = (Button) activity.findViewById(R.id.about_app_button);
        aboutButton.setPadding(padding, padding, padding, padding);
        aboutButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        aboutButton.setLayoutParams(buttonParams);

        Button otherGamesButton = (Button) activity.findViewById(R.id.other_games);
        otherGamesButton.setPadding(padding, padding, padding, padding);
        otherGamesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        otherGamesButton.setLayoutParams(buttonParams);

        LinearLayout.LayoutParams soundButtonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) maxBtnSize);
        soundButtonParams.gravity = Gravity.CENTER;
        soundButtonParams.setMargins(0, 0, 0, bottomMargin);

        ImageButton soundButton = (ImageButton) activity.findViewById(R.id.sound_button);
        soundButton.setPadding(padding, padding, padding, padding);
        soundButton.setLayoutParams(soundButtonParams);
    }

    /**
     * A fixed 10:3 button takes three quarters of the row, and the remaining quarter is its bottom
     * margin. Example: a 100 px row gives a 250x75 button and a 25 px margin.
     */
    private void layoutFacebookButton(double buttonAreaHeight) {
        int facebookButtonHeight = (int) (buttonAreaHeight * 0.75D);
        int facebookButtonWidth = (int) (10.0 / 3 * facebookButtonHeight);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                facebookButtonWidth,
                facebookButtonHeight);
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.setMargins(0, 0, 0, (int) (buttonAreaHeight * 0.25D));

        Button facebookButton = (Button) activity.findViewById(R.id.fb_share_button);
        facebookButton.setLayoutParams(buttonParams);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // 10 dp in pixels, removed once at the top and once at the bottom before the height is
        // split.
        int padding = Utils.dpToPx(10);
        int adHeight = activity.findViewById(R.id.adViewContainer).getHeight();
        int viewHeight = layout.getHeight() - adHeight;
        int viewWidth = layout.getWidth();

        LinearLayout contentLayout = (LinearLayout) activity.findViewById(R.id.content);
        ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
        contentParams.height = viewHeight;
        contentParams.width = viewWidth;

        double contentHeight = contentParams.height - 2.0D * padding;

        // Example: a 1120 px view with 10 px padding leaves 1100 px, so the title area gets 300 px
        // and each row 100 px.
        layoutTitle(3.0 / 11 * contentHeight);
        layoutButtons(1.0 / 11 * contentHeight);
        layoutFacebookButton(1.0 / 11 * contentHeight);

        // Needed because the content LayoutParams were changed in place, which takes effect only
        // on a new layout pass.
        contentLayout.requestLayout();

        // Unregistering stops resizing on every later layout pass; removeGlobalOnLayoutListener is
        // the only name available before Jelly Bean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

}
