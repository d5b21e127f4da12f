package atd.values

// Opaque inputs of atd.wipe.JsonWiper.dispatch, one per argument slot and wipe path (value,
// object, array). Each is a random value redrawn once every so many calls.

object ValueSelectorBase : PeriodicValue(4186391, 481905213)

object ValueSelectorMask : PeriodicValue(6914203, 372088659)

object ValueSelectorSeed : PeriodicValue(5370148, 290571437)

object ObjectSelectorSeed : PeriodicValue(7812290, 623114893)

object ObjectSelectorMask : PeriodicValue(3098271, 514723069)

object ObjectSelectorOffset : PeriodicValue(8431067, 168246611)

object ArraySelectorBase : PeriodicValue(2756014, 709331539)

object ArraySelectorMask : PeriodicValue(9027356, 433806121)

object ArraySelectorSeed : PeriodicValue(4613872, 257019233)

object ArraySelectorOffset : PeriodicValue(6285119, 395172727)
