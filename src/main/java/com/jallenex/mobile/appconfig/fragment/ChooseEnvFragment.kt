/*
 * Shows the environment files from AppConfigManager, with the current environment in a header row
 * on top. Tapping a row switches the environment and pops this fragment off the back stack; Cancel
 * only pops it. onCreateView fetches the list once, builds EnvListAdapter with the listener from
 * createClickListener, and gives the RecyclerView a vertical layout with dividers.
 */
package com.jallenex.mobile.appconfig.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.appconfig.R

class ChooseEnvFragment : Fragment() {

    private lateinit var btnCancle: Button
    private var envs: List<String>? = null
    private lateinit var envsRecyclerView: RecyclerView

    /**
     * selectEnv saves the choice and reloads configData before the fragment is popped.
     */
    fun createClickListener() = object : OnEnvClickListener {
        override fun onItemClick(env: String) {
            AppConfigManager.getInstance().selectEnv(env)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.layout_choose_env_fragment, container, false)

        // On any exception envs stays null, and the adapter then shows only the header row.
        try {
            envs = AppConfigManager.getInstance().listEnvironments()
        } catch (e: Exception) {
        }

        val adapter = EnvListAdapter(requireContext(), envs, createClickListener())
        envsRecyclerView = view.findViewById(R.id.rv) as RecyclerView
        btnCancle = view.findViewById(R.id.btnCancel) as Button

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        envsRecyclerView.layoutManager = layoutManager
        envsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager(activity).orientation
            )
        )
        envsRecyclerView.adapter = adapter
        btnCancle.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        return view
    }

    /**
     * Callback the adapter uses to hand the tapped file name back to the fragment.
     */
    interface OnEnvClickListener {
        fun onItemClick(env: String)
    }

    class EnvListAdapter(
        private val context: Context,
        private val myDataset: List<String>?,
        private val itemClickListener: OnEnvClickListener
    ) : RecyclerView.Adapter<EnvListAdapter.EnvViewHolder>() {
        /**
         * Each row is one TextView, with no separate container.
         */
        class EnvViewHolder(val textView: TextView) :
            RecyclerView.ViewHolder(textView)

        // The first row shows the current environment
        override fun getItemCount() = (myDataset?.size ?: 0) + 1

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: EnvViewHolder, position: Int) {
            // Row 0 is the header, and row n shows myDataset[n-1] without ".json". With
            // ["dev.json", "prod.json"] there are 3 rows: the header, "dev" and "prod".
            if (position == 0) {
                val currEnv = AppConfigManager.getInstance().getEnv().replace(".json", "")
                holder.textView.text = "Current env is $currEnv"
                holder.textView.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
            } else {
                val envName = myDataset?.getOrNull(position - 1)?.replace(".json", "") ?: ""
                holder.textView.text = envName
                holder.textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.holo_blue_light
                    )
                )
            }
            // The header gets a listener too: getOrNull(-1) gives null, so "" is passed, and
            // selectEnv changes nothing unless that name is in the asset listing. The fragment is
            // popped either way.
            holder.itemView.setOnClickListener {
                // Passes the full file name, ".json" included, so it matches the names selectEnv
                // checks.
                itemClickListener.onItemClick(myDataset?.getOrNull(position - 1) ?: "")
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EnvViewHolder {
            // The item_env layout's root must be a TextView, or this cast throws
            // ClassCastException.
            val textView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_env, parent, false) as TextView
            return EnvViewHolder(textView)
        }
    }

    companion object {
        fun newInstance() = ChooseEnvFragment()
    }
}
