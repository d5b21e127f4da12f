/*
 * Serializable event record; all five fields are required, read-only and compared by value.
 */
package app.travel.model

import java.io.Serializable

data class CommonEventModel(
		val id: String,
		val category: String,
		val action: String,
		val label: String,
		val value: String
		) : Serializable
{
	companion object
	{
		private const val serialVersionUID = 185453540852826195L
	}
}
