/*
 * Shows an export dialog for an image. onCreateView inflates the export layout, looks up its
 * required views and keeps them in a binding. onViewCreated then fills the name field, preselects
 * the format spinner and attaches listeners. onCreateView must run first, because onViewCreated
 * dereferences the binding with !!, and onDestroyView drops it again. Both buttons share one
 * ViewClickListener, which is handed the name field.
 */
package app.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.gms.internal.ads.FiveViewBinding
import com.pellania.changecolor.R
import java.util.Random

class ExportDialog : AppCompatDialogFragment() {
    /**
     * If this is still null when the view is created, onViewCreated sets it to the image string,
     * an underscore and a random number from 0 to 999999, e.g. <image>_48213, and keeps that value
     * in this field.
     */
    var fileName: String? = null
    /**
     * "jpg" preselects spinner entry 0; any other value, including the default "png", selects
     * entry 1.
     */
    var format = "png"
    var callback: ((fileName: String, format: String) -> Unit)? = null

    private var _binding: FiveViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.diag_export, container, false)
        val audioName = v.requireChild<EditText>(R.id.audio_name)
        val cancel = v.requireChild<Button>(R.id.cancel)
        val export = v.requireChild<Button>(R.id.export)
        val formatSpinner = v.requireChild<Spinner>(R.id.format_spinner)
        val titleInputCont = v.requireChild<LinearLayout>(R.id.title_input_cont)
        // The layout root must be a LinearLayout, or this cast throws.
        val root = v as LinearLayout
        _binding = FiveViewBinding(root, audioName, cancel, export, formatSpinner, titleInputCont, 4)
        return root
    }

    // Fails the same way generated view bindings do when a required view is missing
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.title_input_cont).requestFocus()
        val fileNameEditText = view.findViewById<EditText>(R.id.audio_name)
        val formatSpinner = view.findViewById<View>(R.id.format_spinner) as Spinner
        formatSpinner.setSelection(if (format == "jpg") 0 else 1)
        fileName = fileName ?: "${requireContext().resources.getString(R.string.image)}_${Random().nextInt(1000000)}"
        fileNameEditText.setText(fileName)
        (_binding!!.f as Spinner).onItemSelectedListener = WhiteTextOnItemSelectedListener()
        val clickListener = ViewClickListener(this, 0, fileNameEditText)
        view.findViewById<View>(R.id.cancel).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.export).setOnClickListener(clickListener)
        dialog?.window!!.setBackgroundDrawableResource(R.drawable.selector_diag_bg)
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }
}
