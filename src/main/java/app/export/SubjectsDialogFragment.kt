package app.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellania.changecolor.R

/**
 * Lists the subjects found (ProjectViewModel.selectedFiles), each in its two variants side by side
 * (SubjectAdapter). Choosing one passes its row position, subject index * 2 + variant, to
 * [onSubjectSelected] and closes the dialog.
 */
class SubjectsDialogFragment : AppCompatDialogFragment() {
    @JvmField var onSubjectSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_subjects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SubjectAdapter()
        adapter.onItemClick = { position: Any? ->
            onSubjectSelected?.invoke(position as Int)
            dismiss()
        }
        val list = view.findViewById<RecyclerView>(R.id.rv_subjects)
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.adapter = adapter
        dialog?.window?.setBackgroundDrawableResource(R.drawable.selector_diag_bg)
    }
}
