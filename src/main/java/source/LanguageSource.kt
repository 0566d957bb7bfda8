package source

import org.koin.core.definition.BeanDefinition

// The bean definition that app.language.AppUtils.configure wraps in a factory (Koin's type).
typealias LanguageSource = BeanDefinition<*>
