package app.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDialogFragment
import com.pellania.changecolor.R

/**
 * Offers two options, each given in [options] as {id, string, icon}; the one whose id is [selectedId]
 * is marked. Choosing one passes its id to [onSelected] and closes the dialog.
 */
class ScreenOptionsDialog : AppCompatDialogFragment() {
    val options = IntArray(6)
    var selectedId = 0
    var onSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_screen_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val buttons = arrayOf(view.findViewById<RadioButton>(R.id.option_first), view.findViewById(R.id.option_second))
        for (i in buttons.indices) {
            val id = options[i * 3]
            val button = buttons[i]
            button.setText(options[i * 3 + 1])
            button.setCompoundDrawablesWithIntrinsicBounds(options[i * 3 + 2], 0, 0, 0)
            button.isChecked = id == selectedId
            button.setOnClickListener(ClickListenerAdapter(6 + i, { _: View ->
                onSelected?.invoke(id)
                dismiss()
            }))
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.selector_diag_bg)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
