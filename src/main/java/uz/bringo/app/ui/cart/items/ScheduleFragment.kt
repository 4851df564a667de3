/*
 * Turns the two radio groups into strings: the day group sets deliverDay as a date, and the time
 * group copies the checked button's label into deliverTime.
 */
package uz.bringo.app.ui.cart.items

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_schedule.*
import uz.bringo.app.R

/** Scheduled delivery page: the user picks today or tomorrow and a time slot; empty until chosen. */
class ScheduleFragment : Fragment(R.layout.fragment_schedule) {

    var deliverDay = ""
    var deliverTime = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rg_day.setOnCheckedChangeListener { _, checkedId ->
            val calendar = Calendar.getInstance()
            // Any checked id other than rb_tomorrow means today. Calendar.add carries over month
            // and year ends, so tomorrow on the last day of a year is the first day of the next.
            if (checkedId == R.id.rb_tomorrow) calendar.add(Calendar.DAY_OF_YEAR, 1)
            // Locale.US keeps the digits Latin whatever the device locale is.
            deliverDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        }
        rg_time.setOnCheckedChangeListener { group, checkedId ->
            deliverTime = (group.findViewById<View>(checkedId) as RadioButton).text.toString()
        }
    }
}
