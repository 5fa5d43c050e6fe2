/*
 * Builds the second row of the letter board after layout: six letter buttons stored at indices 6
 * to 11 of activity.letterButtons, then the prune-basket bonus button with its click and
 * long-click listeners. The cell size comes from sizeLayout, not from the row being filled, so the
 * cells follow that layout's height and width. The listener removes itself after one pass so the
 * buttons are added only once, then asks the activity to show the letters.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

@SuppressWarnings("deprecation")
class SecondRowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;
	private final LinearLayout cardLayout;
	private final LinearLayout sizeLayout;

	SecondRowLayoutListener(MainActivity mainActivity, LinearLayout cardsLayout, LinearLayout sizeCardsLayout) {
		activity = mainActivity;
		cardLayout = cardsLayout;
		sizeLayout = sizeCardsLayout;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// A sizeLayout 100 px tall gives 85 x 100 cells and a 60 px font.
		int letterCellHeight = sizeLayout.getHeight();
		int letterCellWidth = (int) (letterCellHeight * 0.85);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(letterCellWidth, letterCellHeight);
		int margin = activity.computeButtonMargin(sizeLayout.getWidth(), letterCellWidth, letterCellHeight, 7);
		buttonLayoutParams.leftMargin = buttonLayoutParams.rightMargin = margin;
		float fontSize = letterCellHeight * 0.6f;
		
		// letterButtons must already hold at least twelve entries, since set cannot grow the list.
		for (int i = 6; i < 12; i++) {
			Button letterButton = (Button) activity.getLayoutInflater().inflate(R.layout.card_button_template, null);
			letterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			activity.letterButtons.set(i, letterButton);
			cardLayout.addView(letterButton, buttonLayoutParams);
		}
		
		Button pruneBasketButton = (Button) activity.getLayoutInflater().inflate(R.layout.bonus_btn_2_template, null);
		pruneBasketButton.setOnClickListener(new PruneBasketClickListener(this));
		cardLayout.addView(pruneBasketButton, buttonLayoutParams);
		pruneBasketButton.setOnLongClickListener(new PruneBasketLongClickListener(this));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		    cardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
		    cardLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		
		activity.updateLetterButtons();
	}
}
