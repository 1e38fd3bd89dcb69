{"views": [

]}
