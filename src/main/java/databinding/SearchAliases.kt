package databinding

// The binding type SearchActivity names: the generated class of the search screen (ac_search).
typealias ActivitySearchBinding = SearchBinding
