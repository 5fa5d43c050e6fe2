/*
 * Builds the first row of the letter board once the row has a measured size: six letter buttons
 * stored at indices 0 to 5 of activity.letterButtons, then the reveal-letter bonus button. It then
 * unregisters itself so a later layout pass does not add the buttons again, and asks the activity
 * to fill in the letters.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

@SuppressWarnings("deprecation")
class FirstRowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;
	private final LinearLayout cardLayout;

	FirstRowLayoutListener(MainActivity mainActivity, LinearLayout cardsLayout) {
		activity = mainActivity;
		cardLayout = cardsLayout;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// Cells are 85% as wide as the row is tall, so a 100 px row gives 85 x 100 cells and a 60
		// px font below.
		int letterCellWidth = (int) (cardLayout.getHeight() * 0.85);
		int letterCellHeight = cardLayout.getHeight();
		
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(letterCellWidth, letterCellHeight);
		// Seven cells share the row width: six letters plus the bonus button.
		int margin = activity.computeButtonMargin(cardLayout.getWidth(), letterCellWidth, letterCellHeight, 7);
		buttonLayoutParams.leftMargin = buttonLayoutParams.rightMargin = margin;
		
		
		float fontSize = letterCellHeight * 0.6f;
		
		for (int i = 0; i < 6; i++) {
			Button letterButton = (Button) activity.getLayoutInflater().inflate(R.layout.card_button_template, null);
			letterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			// set requires letterButtons to already hold at least six entries, since it cannot
			// grow the list.
			activity.letterButtons.set(i, letterButton);
			cardLayout.addView(letterButton, buttonLayoutParams);
		}
		Button showHintButton = (Button) activity.getLayoutInflater().inflate(R.layout.bonus_btn_1_template, null);
		showHintButton.setOnClickListener(new ShowHintClickListener(this));
		showHintButton.setOnLongClickListener(new ShowHintLongClickListener(this));
		cardLayout.addView(showHintButton, buttonLayoutParams);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		    cardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
		    cardLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		
		activity.updateLetterButtons();
	}
	
	
}
