/*
 * Fills the solution row with cardCount slots once the row has been laid out. Each slot is a
 * FrameLayout holding a card button and a pin image; the pin is added after the button, so it
 * draws on top. Both are stored at the slot index in activity.solutionButtons and
 * activity.solutionImages. The activity then fills in the cards, and the listener removes itself
 * so the slots are built only once.
 */
package cz.torranix.poznejslovo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressWarnings("deprecation")
class SolutionRowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;

	private final int cardCount;
	private final LinearLayout rowLayout;

	SolutionRowLayoutListener(MainActivity mainActivity, LinearLayout solutionRowLayout, int newCardCount) {
		activity = mainActivity;
		rowLayout = solutionRowLayout;
		cardCount = newCardCount;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// Cells are 70% as wide as the row is tall, and each button is 95% of its cell in both
		// directions: a 100 px row gives 70 x 100 cells, 66 x 95 buttons and a 48 px font.
		final int letterCellHeight = rowLayout.getHeight();
		final int letterCellWidth = (int) (letterCellHeight * 0.70);
		final int letterButtonHeight = (int) (letterCellHeight * 0.95);
		final int letterButtonWidth = (int) (letterCellWidth * 0.95);

		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(letterCellWidth, letterCellHeight);
		
		// Margins are spread over the level's slot count, not over cardCount.
		final int margin = activity.computeButtonMargin(rowLayout.getWidth(), letterCellWidth, letterCellHeight, activity.currentLevel.getSlots().length);
		buttonLayoutParams.leftMargin = buttonLayoutParams.rightMargin = margin;
		final float fontSize = letterCellHeight * 0.48f;

		for (int i = 0; i < cardCount; i++) {
			Button cardButton = (Button) activity.getLayoutInflater().inflate(R.layout.card_button_template, null);
			cardButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			cardButton.setGravity(Gravity.CENTER);

			FrameLayout.LayoutParams btnLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			btnLayout.gravity = Gravity.CENTER;
			cardButton.setLayoutParams(btnLayout);
			// solutionButtons and solutionImages must already hold at least cardCount entries,
			// since set cannot grow a list.
			activity.solutionButtons.set(i, cardButton);

			ImageView pinImage = (ImageView) activity.getLayoutInflater().inflate(R.layout.solution_pin, null);
			activity.solutionImages.set(i, pinImage);

			FrameLayout frameLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.solution_stack, null);
			frameLayout.addView(cardButton, letterButtonWidth, letterButtonHeight);

			frameLayout.addView(pinImage);

			rowLayout.addView(frameLayout, buttonLayoutParams);
		}

		activity.updateSolutionButtons();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			rowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

	}
}
