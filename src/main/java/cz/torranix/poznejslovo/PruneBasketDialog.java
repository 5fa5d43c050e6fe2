/*
 * Dialog in which the player picks, from a spinner, how many letters to remove, from 1 up to the
 * remaining count. The reduce button is enabled only when stored credit is at least 15. Confirm,
 * cancel, selection and dismissal are each handed to a separate listener that receives this
 * dialog.
 */
package cz.torranix.poznejslovo;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PruneBasketDialog extends TimedDialog {
	final MainActivity activity;
	final List<Integer> choices;
	int selectedPrice;
	int selectedTileCount;
	
	public PruneBasketDialog(MainActivity mainActivity, int remaining) {
		super(mainActivity, R.layout.prune_basket_dialog);
		
		activity = mainActivity;
		choices = buildChoices(remaining);
		
		// These lookups need the content view that the superclass constructor sets, so they must
		// stay after super.
		setupReduceButton();
		setupCancelButton();
		setupSpinner();
		setOnDismissListener(new PruneDismissListener(this));
	}

	private List<Integer> buildChoices(int remaining) {
		// A remaining count of 3 gives [1, 2, 3], and 0 gives an empty list.
		List<Integer> list = new ArrayList<Integer>(remaining);
		for (int i = 0; i < remaining; i++) {
			list.add(i + 1);
		}
		return list;
	}

	private void setupReduceButton() {
		Button buttonReduce= (Button) this.findViewById(R.id.btnReduce);
		buttonReduce.setEnabled(AppPreferences.getInstance().getCredit() >= 15);
		buttonReduce.setOnClickListener(new PruneConfirmListener(this));
	}
	
	/**
	 * Picks the noun form that follows the number: one form for 1, another for 2 to 4, and a third
	 * for everything else, so 3 gives "písmena" and 5 gives "písmen".
	 */
	private static String lettersWord(int number) {
		String word;
		switch (number) {
		case 1:
			word = "písmeno"; 
			break;
		case 2:
		case 3:
		case 4:
			word = "písmena";
			break;
		default:
			word = "písmen";
		}
		return word;
	}

	private void setupCancelButton() {
		this.findViewById(R.id.btnCancel).setOnClickListener(new PruneCancelListener(this));
	}

	private void setupSpinner() {
		
		Spinner cardsSpinner = (Spinner) this.findViewById(R.id.cards_spinner);
		
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		for (Integer number: choices) {
			final String word = lettersWord(number);
			adapter.add(number + " " + word);
		}
		TextView pruneCardsPrize= (TextView) this.findViewById(R.id.pruneCardsPrize);
		
		cardsSpinner.setOnItemSelectedListener(new CountSpinnerListener(this, pruneCardsPrize));
		cardsSpinner.setAdapter(adapter);
	}
	
	
}
