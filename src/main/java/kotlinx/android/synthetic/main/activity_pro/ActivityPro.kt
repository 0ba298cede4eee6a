/*
 * Each property looks up its view again on every read, and each typed getter relies on the layout.
 * A missing id throws NullPointerException from the !!, and a view of another class throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_pro

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtetro.pixelart.R

// The views of activity_pro that ProActivity uses, looked up by id.
val AppCompatActivity.ivBack: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivBack)!!
val AppCompatActivity.clProYear: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clProYear)!!
val AppCompatActivity.clProMonth: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clProMonth)!!
val AppCompatActivity.clProWeek: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clProWeek)!!
/**
 * Each read looks the view up again, so code that uses one view several times can keep it in a
 * local.
 */
val AppCompatActivity.tvYearPrice: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvYearPrice)!!
val AppCompatActivity.tvMonthPrice: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvMonthPrice)!!
val AppCompatActivity.tvWeekPrice: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvWeekPrice)!!
val AppCompatActivity.tvStarSub: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvStarSub)!!
val AppCompatActivity.tvTermsOfUse: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvTermsOfUse)!!
val AppCompatActivity.tvPrivacy: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvPrivacy)!!
val AppCompatActivity.tvRestore: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvRestore)!!
