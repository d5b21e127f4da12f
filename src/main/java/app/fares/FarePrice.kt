package app.fares

/** The price bar of the fare comparison names its entries FarePrice; they are the PriceItems of the comparison state. */
typealias FarePrice = PriceItem
