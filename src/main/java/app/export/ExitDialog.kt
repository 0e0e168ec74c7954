package app.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.gms.internal.ads.Views
import com.pellania.changecolor.R

/**
 * Asks whether to leave the app: yes runs [onConfirm], both buttons close the dialog. The native ad it
 * was made to host comes from the ad stand-in, which never has one, so none is shown.
 */
class ExitDialog : AppCompatDialogFragment() {
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_my_alert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Views.hide(view.findViewById(R.id.title))
        Views.hide(view.findViewById(R.id.checkbox))
        view.findViewById<TextView>(R.id.message).text = message
        val yes = view.findViewById<Button>(R.id.ok)
        val no = view.findViewById<Button>(R.id.cancel)
        yes.text = positiveText
        no.text = negativeText
        val click = { button: View ->
            if (button.id == R.id.ok) onConfirm?.invoke()
            dismiss()
        }
        yes.setOnClickListener(ClickListenerAdapter(0, click))
        no.setOnClickListener(ClickListenerAdapter(1, click))
        dialog?.window?.setBackgroundDrawableResource(R.drawable.selector_diag_bg)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
