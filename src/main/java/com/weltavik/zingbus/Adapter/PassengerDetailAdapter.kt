/*
 * Builds one editable form per passenger, with name, age and a male or female choice. Every edit
 * is written straight back into the UserDetails object at that position. A caller holding the same
 * ArrayList sees the edits without any callback. setList swaps in a new list and rebinds every
 * row.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.model.UserDetails

/**
 * The UserDetails objects in this list are changed in place by the row editors.
 */
class PassengerDetailAdapter(
    private var list: ArrayList<UserDetails>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_passenger_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever returns this ViewHolder type, so the cast always matches.
        holder as ViewHolder
        holder.setIsRecyclable(false)
        // The fields are filled before the watchers are attached, so this initial fill is not
        // written back.
        holder.etAge.setText(list[position].age)
        holder.etName.setText(list[position].name)

        holder.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each change stores the whole current text, so clearing the field stores "".
            override fun afterTextChanged(s: Editable) {
                list[position].name = s.toString()
            }
        })

        holder.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Age is kept as the raw text, with no number parsing.
                list[position].age = s.toString()
            }
        })

        // Any value other than "M", including null or empty, checks female. The checked-change
        // listener is attached only after this preset; a null or empty gender is stored as the
        // female shown, and any other value is kept until the user picks.
        if (list[position].gender == "M") {
            holder.rbMale.isChecked = true
        } else {
            holder.rbFemale.isChecked = true
            if (list[position].gender.isNullOrEmpty()) {
                list[position].gender = "F"
            }
        }

        // Only the two known button ids change the gender; a checked id of any other kind leaves
        // it as it was.
        holder.rgMaleFemale.setOnCheckedChangeListener { group, checkedId ->
            val btn = group.findViewById<RadioButton>(checkedId) as RadioButton
            if (btn.isChecked) {
                if (btn.id == R.id.rb_male) {
                    list[position].gender = "M"

                } else if (btn.id == R.id.rb_female) {
                    list[position].gender = "F"
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Edits typed before the swap stay in the old list's objects; the new list is shown as given.
     */
    fun setList(list: ArrayList<UserDetails>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A missing view id makes this non-null property throw when the holder is created.
         */
        val etName: EditText = itemView.findViewById(R.id.et_booking_name1)
        val etAge: EditText = itemView.findViewById(R.id.et_age_1)
        val rgMaleFemale: RadioGroup = itemView.findViewById(R.id.rg_1)
        val rbMale: RadioButton = itemView.findViewById(R.id.rb_male)
        val rbFemale: RadioButton = itemView.findViewById(R.id.rb_female)
    }
}
