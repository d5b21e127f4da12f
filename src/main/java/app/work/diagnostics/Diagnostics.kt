/*
 * Produces a tab-separated text dump of work specs. buildWorkSpecDump writes a header row. For
 * each spec it looks up the system id by generational id, and the unique names and tags by spec
 * id. formatWorkSpecRow lays them out in the header's column order.
 */
package app.work.diagnostics

import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTagDao
import androidx.work.impl.model.generationalId
import androidx.work.Logger

private val TAG: String = Logger.tagWithPrefix("DiagnosticsWrkr")

// Builds a tab-separated table with one row per work spec.
internal fun buildWorkSpecDump(
    workNameDao: WorkNameDao,
    workTagDao: WorkTagDao,
    systemIdInfoDao: SystemIdInfoDao,
    workSpecs: List<WorkSpec>,
): String {
    val builder = StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
    for (workSpec in workSpecs) {
        val systemIdInfo: SystemIdInfo? = systemIdInfoDao.getSystemIdInfo(workSpec.generationalId())
        // A spec with no system id entry prints "null" in the Job Id column.
        val systemId = systemIdInfo?.systemId
        // A spec with no names or tags gets an empty string in that column.
        val names: String = workNameDao.getNamesForWorkSpecId(workSpec.id).joinToString(",")
        val tags: String = workTagDao.getTagsForWorkSpecId(workSpec.id).joinToString(",")
        builder.append(
            formatWorkSpecRow(workSpec, names, systemId, tags)
        )
    }
    return builder.toString()
}

internal fun formatWorkSpecRow(
    workSpec: WorkSpec,
    name: String,
    systemId: Int?,
    tags: String,
): String {
    // Each row begins with a newline and ends with a tab, and fields are separated by a tab
    // followed by a space.
    return "\n" + "${workSpec.id}\t " +
            "${workSpec.workerClassName}\t " +
            "$systemId\t " +
            "${workSpec.state.name}\t " +
            "$name\t " +
            tags + "\t"
}
