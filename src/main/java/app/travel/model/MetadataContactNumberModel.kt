package app.travel.model

/**
 * The contact numbers (office) metadata of one entry, as stored by the metadata store.
 */
class MetadataContactNumberModel : com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel()
