package app.work.diagnostics

import androidx.work.impl.model.i_2
import androidx.work.impl.model.j_2
import androidx.work.impl.model.o_2
import androidx.work.impl.model.u_2
import androidx.work.impl.model.x_2
import androidx.work.impl.model.z_2
import androidx.work.p_2

private val TAG: String = p_2.i("DiagnosticsWrkr")

// Builds a tab-separated table with one row per work spec.
internal fun buildWorkSpecDump(
    workNameDao: o_2,
    workTagDao: z_2,
    systemIdInfoDao: j_2,
    workSpecs: List<u_2>,
): String {
    // The header row starts with a newline, so an empty list still yields the header alone.
    val builder = StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
    for (workSpec in workSpecs) {
        // A spec with no stored system id gives a null here, and the row prints "null" in the Job
        // Id column.
        val systemIdInfo: i_2? = systemIdInfoDao.b(x_2.a(workSpec))
        val systemId = systemIdInfo?.systemId
        // Names and tags are joined with commas because tabs separate the columns.
        val names: String = workNameDao.b(workSpec.id).joinToString(",")
        val tags: String = workTagDao.a(workSpec.id).joinToString(",")
        builder.append(
            formatWorkSpecRow(workSpec, names, systemId, tags)
        )
    }
    return builder.toString()
}

internal fun formatWorkSpecRow(
    workSpec: u_2,
    name: String,
    systemId: Int?,
    tags: String,
): String {
    // Each row starts with a newline and ends with a tab, which matches the header layout.
    return "\n" + "${workSpec.id}\t " +
            "${workSpec.workerClassName}\t " +
            "$systemId\t " +
            "${workSpec.state.name}\t " +
            "$name\t " +
            tags + "\t"
}
