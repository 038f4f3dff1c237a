/*
 * Shows a result screen built from a ResultData passed as an intent extra, and reports which exit
 * the user took through activity result codes. intent() builds the launch Intent, and onCreate
 * reads the extra and fills in the icon, title, description and up to two buttons. The primary
 * button, the secondary button and back each set their own result code and finish. A login result
 * under RC_LOGGED_IN with RESULT_OK also closes the screen.
 */
package com.lanrifen.infrastructure.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.databinding.ActivityResultBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.infrastructure.extension.show
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class IFabResultActivity : IFabActivity<Any, ActivityResultBinding, TemplateActivityBinding>() {

	companion object {
		private const val EXTRA_RESULT_DATA_CONFIG = "IFabResultActivity:EXTRA_RESULT_DATA_CONFIG"

		const val RESULT_PRIMARY = 140
		const val RESULT_SECONDARY = 141
		const val RESULT_CANCEL = 142

		const val RC_LOGGED_IN = 91

		fun intent(context: Context, resultData: ResultData): Intent {
			return Intent(context, IFabResultActivity::class.java).apply {
				// With FLAG_ACTIVITY_SINGLE_TOP, launching while this activity is already on top
				// reuses that instance instead of creating a new one.
				addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				putExtra(EXTRA_RESULT_DATA_CONFIG, resultData)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The activity must be started through intent(): the call throws if there are no extras,
		// and the cast throws if the extra is missing.
		val resultData = intent.extras!![EXTRA_RESULT_DATA_CONFIG] as ResultData
		populateViews(resultData)
	}

	override fun onCreateToolbar(toolbar: IFabToolbar) {
		toolbar.apply {
			hideNavigationAction()
			showCloseAction()
		}
	}

	private fun populateViews(resultData: ResultData) {
		setupIcon(resultData)
		setupTitle(resultData)
		setupDescription(resultData)
		setupPrimaryButton(resultData)
		setupSecondaryButton(resultData)
	}

	private fun setupIcon(resultData: ResultData) {
		contentBinding.resultIconIv.setImageResource(resultData.iconResId)
	}

	private fun setupTitle(resultData: ResultData) {
		// show() is called only for non-empty content; an empty title leaves the view with its
		// layout visibility.
		if (resultData.title.isNotEmpty()) {
			contentBinding.resultTitleTv.text = resultData.title.getLabel(this)
			contentBinding.resultTitleTv.show()
		}
	}

	private fun setupDescription(resultData: ResultData) {
		if (resultData.description.isNotEmpty()) {
			var labelValue = resultData.description.getLabel(this)
			// Each key is replaced literally in the given order, and later replacements run on the
			// already replaced text; for example, the pair ("%n%", "3") turns "%n% items" into "3
			// items".
			resultData.parameters.forEach { (param, value) ->
				labelValue = labelValue.replace(param, value)
			}
			contentBinding.resultSubtitleTv.text = labelValue
			contentBinding.resultSubtitleTv.show()
		}
	}

	private fun setupPrimaryButton(resultData: ResultData) {
		// NO_RES_ID means no button; it stays hidden.
		if (resultData.primaryButtonNameResId == C.String.NO_RES_ID) {
			return
		}

		contentBinding.resultPrimaryBtn.setText(resultData.primaryButtonNameResId)
		contentBinding.resultPrimaryBtn.setOnClickListener {
			setResult(RESULT_PRIMARY)
			finish()
		}
		contentBinding.resultPrimaryBtn.show()
	}

	private fun setupSecondaryButton(resultData: ResultData) {
		// As with the primary button, NO_RES_ID leaves the secondary button hidden.
		if (resultData.secondaryButtonNameResId == C.String.NO_RES_ID) {
			return
		}

		contentBinding.resultSecondaryBtn.setText(resultData.secondaryButtonNameResId)
		contentBinding.resultSecondaryBtn.setOnClickListener {
			setResult(RESULT_SECONDARY)
			finish()
		}
		contentBinding.resultSecondaryBtn.show()
	}

	/**
	 * Back is reported as RESULT_CANCEL, this class's own code, so callers can handle it with the
	 * same constants as the buttons.
	 */
	override fun onBackPressed() {
		setResult(RESULT_CANCEL)
		finish()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A successful login closes this screen without calling setResult here.
		if (requestCode == RC_LOGGED_IN && resultCode == Activity.RESULT_OK) {
			finish()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}
}
