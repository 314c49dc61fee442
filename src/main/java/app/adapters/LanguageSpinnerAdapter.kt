/*
 * Supplies spinner rows from a list of SpinnerModelClass entries, each row showing a language name
 * and a flag drawable looked up by name when the row is bound. A new row stores an ItemHolder in
 * its tag, so a recycled row reuses its two child views without searching for them again.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ralderio.statussaver.statusdownload.Model.SpinnerModelClass
import com.ralderio.statussaver.statusdownload.R

class LanguageSpinnerAdapter(
    val context: Context,
    private var spinnerItems: List<SpinnerModelClass>

) : BaseAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun getCount(): Int {
        return spinnerItems.size
    }

    override fun getItem(position: Int): Any {
        return spinnerItems[position]
    }

    /*
      ListArray can Start from 0 as an index
    */
    override fun getItemId(position: Int): Long {
        // The id is just the position, so an id stays tied to an item only while the list order is
        // unchanged.
        return position.toLong()
    }

    /**
     * Caches the name TextView and flag ImageView of one row; a null row makes the !! throw.
     */
    class ItemHolder(row: View?) {
        val languageName = row!!.findViewById(R.id.emtextView) as TextView
        val flagIcon = row!!.findViewById(R.id.iv_flags) as ImageView

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


        val viewHolder: ItemHolder
        val view: View
        if (convertView == null) {
            view = inflater.inflate(R.layout.spinner_item, parent, false)
            viewHolder = ItemHolder(view)
            // Storing the holder in the tag is what lets the else branch recover it; a recycled
            // view without this tag would fail the cast.
            view?.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ItemHolder

        }
        viewHolder.languageName.text=spinnerItems[position].languagename

        // getIdentifier resolves the drawable from the model's name string and returns 0 when no
        // drawable of that name exists, and setBackgroundResource(0) then leaves the row with no
        // background.
        val resource: Int = context.resources.getIdentifier(spinnerItems[position].languageflag, "drawable", context.packageName)
        viewHolder.flagIcon.setBackgroundResource(resource)

        return view
    }





}
