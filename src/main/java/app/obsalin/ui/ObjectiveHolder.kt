/*
 * Holds an objective row's bindings and the delegate passed to its template list.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.GuidelineRecyclerBinding

class ObjectiveHolder(val delegate: ObsaLinActions, val binding: GuidelineRecyclerBinding) : RecyclerView.ViewHolder(binding.root)
