package app.callback2

/** Glide's image request listener, under the name the image helpers import. */
typealias RequestListener<R> = com.bumptech.glide.request.RequestListener<R>
