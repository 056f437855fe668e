package com.valdato.business.entity

import com.valdato.business.R

/**
 * condCode picks a drawable through getCondCodeImage; any code no branch matches, such as 214 or
 * 505, falls back to the cloudy image.
 */
data class Weather(
    // 代码
    var condCode: Int = 0,
    var fl: String? = null

) {
    // 该方法获取image是资源文件中得到的
    val getCondCodeImage: Int
        get() = if (condCode == 0)
            /**
             * 0 is also the default condCode, so an unset code shows sunny, not the fallback.
             */
            R.drawable.weather_sunny
        else if (condCode == 100 || condCode == 102 || condCode == 900)// 晴(大多数地区的夜晚) 少云 热
            R.drawable.weather_sunny
        else if (condCode == 101 || condCode == 103)//101多云 // 晴间多云
            R.drawable.weather_cloudy
        else if (condCode == 104)// 阴
            R.drawable.weather_overcast
        else if (200 <= condCode && condCode < 214)// 有风 微风 和风  清风 强风/劲风  疾风  大风  烈风  风暴  狂爆风  飓风  热带风暴
            /**
             * Covers 200 through 213; 214 is excluded and ends up cloudy.
             */
            R.drawable.weather_windy
        else if (condCode == 300 || condCode == 301)// 阵雨 强阵雨
            R.drawable.weather_shower_rain
        else if (condCode == 302 || condCode == 303 || condCode == 304)// 雷阵雨 // 雷阵雨伴有冰雹 // 冻雨
            R.drawable.weather_thunder_shower
        else if (condCode == 305 || condCode == 309)// 小雨 //毛毛雨/细雨
            R.drawable.weather_light_rain
        else if (condCode == 306) // 中雨
            /**
             * 306 reuses the shower-rain image of 300 and 301, not the light-rain one.
             */
            R.drawable.weather_shower_rain
        else if (condCode == 307 || condCode == 308 || condCode == 399 || condCode == 901) // 大雨 // 极端降雨
            // 暴雨 // 雨 冷
            R.drawable.weather_heavy_rain
        else if (condCode == 310 || condCode == 311 || condCode == 312) // 暴雨 // 大暴雨 // 特大暴雨
            R.drawable.weather_heavy_rain
        else if (condCode == 313)// 冻雨
            R.drawable.weather_sleet
        else if (condCode == 400 || condCode == 401 || condCode == 407)// 小雪 // 中雪 // 阵雪
            R.drawable.weather_light_snow
        else if (condCode == 402) // 大雪
            R.drawable.weather_heavy_snow
        else if (condCode == 403) // 暴雪
            R.drawable.weather_snowstorm
        else if (condCode == 404 || condCode == 405 || condCode == 406) // 雨夹雪 / 雨雪天气  /阵雨夹雪
            R.drawable.weather_sleet
        else if (condCode == 500 || condCode == 501)// 薄雾 // 雾
            R.drawable.weather_fog
        else if (condCode == 502) // 霾
            R.drawable.weather_haze
        else if (condCode == 503) // 扬沙
            R.drawable.weather_sandstorm
        else if (condCode == 504 || condCode == 999)// 浮尘 //未知
            /**
             * 999 shares the dust image with 504 instead of the cloudy fallback.
             */
            R.drawable.weather_dust
        else if (condCode == 507 || condCode == 508)// 沙尘暴 // 强沙尘爆
            R.drawable.weather_sandstorm
        else
            R.drawable.weather_cloudy
}
