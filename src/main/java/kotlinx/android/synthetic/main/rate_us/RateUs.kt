/*
 * Gives fragments typed access to the rate-us layout's five star images and its rate button. Each
 * getter searches the fragment's view on every access, with no caching, and requireView throws
 * when the fragment has no view yet or no longer has one.
 */
package kotlinx.android.synthetic.main.rate_us

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import pdf.scanner.docscanner.scannerapp.free.R

/** The views of layout rate_us, as Kotlin Android Extensions gave them to a fragment. */
val Fragment.rating_first_star: ImageView get() = requireView().findViewById(R.id.rating_first_star)
val Fragment.rating_second_star: ImageView get() = requireView().findViewById(R.id.rating_second_star)
val Fragment.rating_third_star: ImageView get() = requireView().findViewById(R.id.rating_third_star)
val Fragment.rating_fourth_star: ImageView get() = requireView().findViewById(R.id.rating_fourth_star)
val Fragment.rating_fifth_star: ImageView get() = requireView().findViewById(R.id.rating_fifth_star)
val Fragment.rateButtonID: AppCompatButton get() = requireView().findViewById(R.id.rateButtonID)
