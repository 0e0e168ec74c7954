/*
 * Holds the three views of the projects screen for callers to reach by field: the constructor
 * takes them ready made and keeps each in a final field, so the set cannot change after
 * construction.
 */
package com.pellania.changecolor.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

// Binding of fragment_my_projects: its root, the empty-list message and the project list.
public final class FragmentMyProjectsBinding {
    public final ConstraintLayout rootView;
    public final TextView noProjectsMessage;
    public final RecyclerView rvProjects;

    public FragmentMyProjectsBinding(ConstraintLayout rootView, TextView noProjectsMessage, RecyclerView rvProjects) {
        this.rootView = rootView;
        this.noProjectsMessage = noProjectsMessage;
        this.rvProjects = rvProjects;
    }
}
