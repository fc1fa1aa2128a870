/*
 * Hosts an OCR screen. On creation it starts the app through AppStarter, registers the ML Kit
 * common and text components with MlContextHolder, then wires the back and done buttons. The back
 * button, the done button and both companion helpers call onBackPressed, which returns ocrResultId
 * to the caller as the newOcrResult extra with RESULT_OK.
 */
package com.canhub.cropper.ocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base2.BaseActivity2
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.firebase.components.ComponentRegistrar
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.vision.text.internal.TextRegistrar
import mlcontext.MlContextHolder
import pdf.scanner.docscanner.scannerapp.free.cropper.R
import ui.Logger2
import starter.AppStarter

class OcrActivity : BaseActivity2(), AOAListener {

	var ocrResultId: Int? = null
	var copyBtn: View? = null
	var shareBtn: View? = null

	override fun attachBaseContext(newBase: Context?) {
		super.attachBaseContext(newBase)
		// Uses the activity itself when the system passes a null base context.
		AppStarter.attachContext(newBase ?: this)
	}

	override fun onBackPressed() {
		val data = Intent()
		// ocrResultId is never set in this class, so the caller may receive a null extra; the also
		// block logs through Logger2 without changing the value.
		data.putExtra("newOcrResult", ocrResultId.also { Logger2.log() })
		setResult(Activity.RESULT_OK, data)
		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Startup failures at either level are only logged, so the screen still opens.
		try {
			AppStarter.init(this, false)
			try {
				MlContextHolder.initialize(this, listOf<ComponentRegistrar>(CommonComponentRegistrar(), TextRegistrar()))
			} catch (e: Throwable) {
				Log.e("", "error in initialization----> " + e.message)
			}

		} catch (e: Throwable) {
			Log.e("", "error in initialization 0----> " + e.message)
		}

		setContentView(R.layout.activity_ocr)
		edgeToEdge(findViewById(R.id.outerLayout))

		try {
			// Registration runs again after the content view is set; a failure here is likewise
			// only logged.
			MlContextHolder.initialize(this, listOf<ComponentRegistrar>(CommonComponentRegistrar(), TextRegistrar()))
		} catch (e: Throwable) {
			Log.e("", "error in initialization----> " + e.message)
		}

		// Both views are kept only as plain Views, and no listeners are attached to them here.
		copyBtn = findViewById<TextView?>(R.id.ocrCopy)
		shareBtn = findViewById<TextView?>(R.id.ocrShare)
		findViewById<ImageButton>(R.id.ocrBack).setOnClickListener { onBackPressed() }
		findViewById<AppCompatButton>(R.id.ocrDoneBtn).setOnClickListener { onBackPressed() }
	}

	override fun onPause() {

		super.onPause()
	}

	companion object {

		/** Back: leaves through onBackPressed, which sets the result first. */
		@JvmStatic
		fun n(activity: OcrActivity, view: View?) {
			activity.onBackPressed()
		}

		/** Done: the same as Back. */
		@JvmStatic
		fun m(activity: OcrActivity, view: View?) {
			activity.onBackPressed()
		}
	}
}
