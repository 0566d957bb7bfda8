// Stand-in for bd.a_2, the shrunk name of OkHttp's Address: i = url, whose d = host.
package bd

class a_2(@JvmField val i: Url) {
    class Url(@JvmField val d: String)
}
