/*
 * Holds a fixed table that pairs each resource file name with a 64-character hex string, and hands
 * the whole table out through one getter. The table is built once, when the object is first
 * accessed. Every caller then gets that same read-only map, and nothing here changes it
 * afterwards, so the set of files can only be changed by editing this source.
 */
package com.microblink.core.resources

object BundledResources {

    /**
     * When this map is iterated, mapOf keeps the pairs in the order they are written, so callers
     * that walk it see the lookup table entry first and the model entries after it. Keys must be
     * unique. If the same file name were written twice, the later pair would replace the earlier
     * one without any error, and the map would hold one entry fewer. Each value is written as
     * lower-case hex.
     */
    private val resources =
        mapOf(
            "ccc_lookup_table.zzip" to
                "25fcbe37707d6bd1f4e0dbc7032700b1099d4b82a5fac20770133834a5431d60",
            "Model_f531088a1f65a31d6ba039e09446fe24c18360080fec3792308ac01514803620.rtttl" to
                "403290ec4e4b5987cd36e5c930d6563bb35e94ff8b1884132503cb324c5899d2",
            "Model_93607315418f2c5d3abec06d0b2a81e69abeb1b8d0506ed6373d7d74bd5e4b05.rtttl" to
                "79bb41b564a2904e832fd6d6610b20308210293a89a47e606e96197bc7d84cda",
            "Model_faf688599c7e261a2a7404730f69ed029115bb0d3e7a3657731d88e701720efe.rtttl" to
                "7e608a509c1413f33df020c79d6276fec2e6d8c4d4b72766a6c020efb42b43cf",
            "Model_b452fd3cd4037080cfcb4c423dba5bc58c8ceafc28427fdf9c5778fb353f088e.rtttl" to
                "180119c1917935b4c0a44793d1bf3a7f4afdfae2b24ba95932e6781d48a43127",
            "Model_fc22f7553e3e85531eb79ef6db1474302664508cc7ae4ff0d950447b20f2f8ee.rtttl" to
                "af1059000b474cd998e2e424262163da3a3274d40dcd014107f44ef1b88f3f1d",
            "Model_8c7727da554fd257fa758787ca3d0f517b47f6c5ba791792f516da7dd210fde8.rtttl" to
                "637c348c0f5940c4edeb50b1dbf5e5574b97060ab373fed9667e4762375e3248",
            "Model_5ff8f19b99d6b1393981e63c8e563b5af6297aa07808474d3007b609ae416485.rtttl" to
                "49aedf55202bf2173bf397563995fc4aae670a34c618b7e0b39865303a88d536",
            "Model_473ac5f5e256623c0a6b282698c1f1b033b9fb5359e6aa142e9fb4a4022afe4e.rtttl" to
                "8bece4d92f69a65e3611d9a0da87d1bf337003195f62ce0caf0d02a3277d410b",
            "Model_f11e17b7a27c16e0910be26e455bc8fc119a80e50614afbe8c744b5c2c639e94.rtttl" to
                "9e504b9b3787a751f0d82e823fd6b9fcec8060e6b4ef280c8d79e0b09c4f814f",
            "Model_8161cc951620be0dabb65f44e8a31a49970e9da1ac94106d29130f470b0eabe4.rtttl" to
                "8b541731cd732ea60746dc7aebeaeeb94ba2f21f1338c4c925ce90cdb655461b",
            "Model_2880751121560047e6dc571bc8ff4683aeb863886f7c0789234594ceb1e23577.rtttl" to
                "a9501dd262ffd1a74cf73304d1a6c258ef42c79305cf6bc2222bd7bb9d42364f",
            "Model_8326c5065a6d8451d6d004db73babf4a4a9f502c68643a14934cc098d04bf44f.rtttl" to
                "a92a1867405dc9019231b2eaa1a1e4572975d20aee997b231b8bddc9e4f1185c",
            "Model_854f87e7c7478066c6fcdabd51853b4cad313f688725dfeb6d0695c33f46fa41.rtttl" to
                "3bbaddea67f8940694077bc064108d9cf4df3f508e6c721ded3ff37550a92579",
            "Model_36d8e94f4cb46097bd6b7385f2aa91fcdee1a5fefeec59e56d1b9e82c94b00a7.rtttl" to
                "43eb07f0ad07e4a0dd2b5d8973fae1b0c66e586838da4b6eb85655aea4b75b69",
            "Model_07c7ab860e77ec2e92bb822f6d62424b8595a5beb4340f6b2f7f6a4cffa5d050.rtttl" to
                "ffb65e14de57564460d5cc2bd68785d315e6c8b7a8cae2b56792b080075a5561",
            "Model_f2874f5766b779c063dbe30467979163497dc4b29c43bab23d70c798ee32993a.rtttl" to
                "e07141ce6e363a2c7718ee8dc8bdee275c0947c0812ce56044ec03d8064a7c3a",
            "Model_3b11c3ffacbbf390b932fb9a7024f1a0016f66281ea8c790f8b5903374ad89c2.rtttl" to
                "b4d598a0f368c1accbf2d0b5342517035c25fe4197570f69990ba48f8c02a67c",
            "Model_a1516add883f909ebecf9b565238086f8f31bbb3e7fb2113258e3ae7c659555e.rtttl" to
                "e327f3c9da2e4d5e2be98195b24aabae557ec3cfb99b91e5630d7efab8ef93d8"
        )

    /**
     * Returns the same map instance on every call rather than a copy. Its type is the read-only
     * Map, so callers can look up or iterate entries but cannot add or remove any through this
     * reference.
     */
    fun getResources() = resources
}
