/*
 * Sets up the signature screen. onCreate inflates the layout, keeps references to the signature
 * pad and the two image views, and attaches a click listener to the sign button. It also attaches
 * long-click, drag and touch listeners to imageView. Each listener is built with the activity
 * itself as its argument.
 */
package com.image.pdf.converter

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.base2.BaseActivity2
import app.signature.SignatureDragListener
import app.signature.SignatureLongClickListener
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.datepicker.l_2
import com.image.pdf.converter.SignPDF.CirclesDrawingView
import pdf.scanner.docscanner.scannerapp.free.R
import touch.ImageTouchListener

open class SignatureActivity : BaseActivity2() {

	companion object {
		const val NO_FLAG = 0
	}
	var signWidth = 0
	var signHeight = 0
	var layoutParams: LinearLayout.LayoutParams? = null
	var signaturePad: SignaturePad? = null
	var imageView: ImageView? = null
	var zoomImageView: ImageView? = null

	/**
	 * Declared final, so subclasses cannot replace this setup. imageView must exist in
	 * activity_signature, or the !! calls throw.
	 */
	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_signature)
		edgeToEdge(findViewById(R.id.outerLayout))

		signaturePad = findViewById<SignaturePad?>(R.id.idSignPad)
		imageView = findViewById<ImageView?>(R.id.idImageView)
		zoomImageView = findViewById<ImageView?>(R.id.idZoomImageView)
		findViewById<CirclesDrawingView?>(R.id.idSignatureDe)
		findViewById<Button>(R.id.idSign).setOnClickListener(l_2(this, 4))
		imageView!!.setOnLongClickListener(SignatureLongClickListener(this))
		imageView!!.setOnDragListener(SignatureDragListener(this))
		imageView!!.setOnTouchListener(ImageTouchListener(this, 1))
	}
}
