package adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Adapter for a drop-down of plain strings; each row is the given layout, whose root is a
 * TextView.
 */
class DropdownAdapter(
    context: Context,
    resource: Int,
    items: List<String>
) : ArrayAdapter<String>(context, resource, items)
